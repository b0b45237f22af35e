package com.galdavan.accountcenter.ui.pinauthentication;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;

import java.util.Set;

/**
 * A {@link Binding} that gets and injects members for a specific {@link EnablePinFragment}.
 */
public final class EnablePinFragment$$InjectAdapter extends Binding<EnablePinFragment>	
    implements Provider<EnablePinFragment>, MembersInjector<EnablePinFragment> {
  /**
   * Binding for the fragment's own field. The superclass's fields come through supertype.
   */
  private Binding<PinAuthenticationManager> pinAuthenticationManager;
  private Binding<ADSNACFragment> supertype;

  /**
   * Creates a new {@link Binding} for {@link EnablePinFragment}.
   */
  public EnablePinFragment$$InjectAdapter() {
    // Has both a provide key and a members key, so the fragment can be constructed by the graph or
    // injected after creation.
    super("com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment", "members/com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment", false,
        EnablePinFragment.class);
  }

  /**
   * Links {@link Binding}s representing members of {@link EnablePinFragment}.
   * 
   * @param linker the linker with which {@code Binding}s should be linked.
   */
  @Override
  public void attach(Linker linker) {
    pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", EnablePinFragment.class, getClass().getClassLoader());
    // Members binding of ADSNACFragment. It fills the inherited fields this fragment uses but does
    // not declare, such as the bus and analytics.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", EnablePinFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the {@link Binding}s representing the
   * dependencies of the {@link EnablePinFragment}.
   * 
   * @param injectedBindings bindings that were explicitly requested.
   * @param dependencies receives the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependencies) {
    dependencies.add(pinAuthenticationManager);
    dependencies.add(supertype);
  }

  /**
   * Constructs an instance of {@link EnablePinFragment}.
   * 
   * @return an injected {@link EnablePinFragment}.
   */
  @Override
  public EnablePinFragment get() {
    // Only graph-built instances pass through here. newInstance creates the fragment directly.
    EnablePinFragment result = new EnablePinFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object} with values from its dependencies.
   * 
   * @param object the object into which the member values are injected.
   */
  @Override
  public void injectMembers(EnablePinFragment object) {
    // The own field is set first, then the superclass's members are injected.
    object.pinAuthenticationManager = pinAuthenticationManager.get();
    supertype.injectMembers(object);
  }
}
