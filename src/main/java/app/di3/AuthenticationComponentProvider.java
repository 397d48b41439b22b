package app.di3;

/**
 * Exposes the {@link AuthenticationComponent}.
 */
public interface AuthenticationComponentProvider {
    /**
     * Implementers hand out the component that injects the authentication fragments.
     */
    AuthenticationComponent getAuthenticationComponent();
}
