/*
 * Hands out the AccountComponent that account screens are injected through.
 */
package app.factory;

public interface FragmentInjectorComponent {

  AccountComponent injector();
}
