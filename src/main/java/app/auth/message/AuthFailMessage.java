/*
 * Immutable SlyMessage holding a success flag and an AuthFailResult: createSuccess builds true
 * with a null result, and createFailure builds false with the given result.
 */
package app.auth.message;

import tv.athena.auth.api.AuthFailResult;
import tv.athena.core.sly.SlyMessage;

public class AuthFailMessage implements SlyMessage {
    public final boolean success ;
    public final AuthFailResult failResult;

    public AuthFailMessage(boolean success, AuthFailResult failResult) {
        this.success = success;
        this.failResult = failResult;
    }

    public static AuthFailMessage createSuccess(){
        return new AuthFailMessage(true,null);
    }

    public static AuthFailMessage createFailure(AuthFailResult failResult){
        return new AuthFailMessage(false,failResult);
    }

}
