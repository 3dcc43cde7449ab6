// Stand-in for the GL filter SDK's base class of filter monitors (app.sdk.filter.params.AuthStateHolder), which
// can't be had; FilterMonitor extends it but uses none of its members.
package app.sdk.filter.params;

public class AuthStateHolder {
}
