/*
 * Dagger members-injection binding that fills the injected fields of a TypedErrorHandlingCallback.
 * attach resolves the analytics and workflow-router bindings plus the members binding of
 * ErrorHandlingCallback. getDependencies reports all three as member dependencies, and
 * injectMembers assigns the two fields and then delegates to the superclass injector. attach must
 * run before injectMembers, because the binding fields stay null until then.
 */
package com.galdavan.accountcenter.network.callback;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.WorkflowRouter;

import java.util.Set;

/**
 * A Dagger Adapter for
 * {@link com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback} member injection.
 */
@SuppressWarnings("StaticNestedClassInnerClass")
public final class TypedErrorHandlingCallback$$InjectAdapter extends Binding<TypedErrorHandlingCallback>
                    implements MembersInjector<TypedErrorHandlingCallback> {
    private Binding<IAnalytics> mAnalytics;
    private Binding<WorkflowRouter> workflowRouter;
    private Binding<ErrorHandlingCallback> supertype;

    public TypedErrorHandlingCallback$$InjectAdapter() {
        // The null provide key means this adapter can only inject an existing instance and never
        // constructs one, so it implements MembersInjector but not Provider.
        super(null, "members/com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback",
                false, TypedErrorHandlingCallback.class);
    }

    @Override
    public void attach(Linker linker) {
        mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", TypedErrorHandlingCallback.class, getClass().getClassLoader());
        workflowRouter = (Binding<WorkflowRouter>) linker.requestBinding("com.galdavan.accountcenter.bus.WorkflowRouter", TypedErrorHandlingCallback.class, getClass().getClassLoader());
        // Requests the superclass members binding, so that fields declared on
        // ErrorHandlingCallback are injected through this adapter as well.
        supertype = (Binding<ErrorHandlingCallback>) linker.requestBinding("members/com.galdavan.accountcenter.network.callback.ErrorHandlingCallback", TypedErrorHandlingCallback.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mAnalytics);
        injectMembersBindings.add(workflowRouter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(TypedErrorHandlingCallback object) {
        object.mAnalytics = mAnalytics.get();
        object.workflowRouter = workflowRouter.get();
        // The subclass fields are set first, then the superclass injector fills the inherited ones
        // on the same object.
        supertype.injectMembers(object);
    }

}
