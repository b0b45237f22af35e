package com.galdavan.accountcenter.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link SessionAlarmReceiver}.
 */
public final class SessionAlarmReceiver$$InjectAdapter extends Binding<SessionAlarmReceiver> implements Provider<SessionAlarmReceiver>, MembersInjector<SessionAlarmReceiver> {
  private Binding<SessionExtenderHelper> sessionExtenderHelper;

  public SessionAlarmReceiver$$InjectAdapter() {
    // Unscoped binding under both provider and "members/" keys, so each get() builds a new
    // receiver.
    super("com.galdavan.accountcenter.services.SessionAlarmReceiver", "members/com.galdavan.accountcenter.services.SessionAlarmReceiver", false, SessionAlarmReceiver.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Resolves SessionExtenderHelper by its fully qualified name; this must happen before
    // injectMembers.
    sessionExtenderHelper = (Binding<SessionExtenderHelper>) linker.requestBinding("com.galdavan.accountcenter.services.SessionExtenderHelper", SessionAlarmReceiver.class, getClass().getClassLoader());
  }

  /**
   * Returns a new, member-injected {@code SessionAlarmReceiver}.
   */
  @Override
  public SessionAlarmReceiver get() {
    // The constructor already calls Injector.inject, so the field is set once there and again
    // here.
    SessionAlarmReceiver result = new SessionAlarmReceiver();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} members on {@code object}.
   */
  @Override
  public void injectMembers(SessionAlarmReceiver object) {
    object.sessionExtenderHelper = sessionExtenderHelper.get();
  }

  /**
   * Adds this binding's direct dependencies to the specified set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The helper is a field dependency, so it goes to the members-injection set.
    injectMembersBindings.add(sessionExtenderHelper);
  }

}
