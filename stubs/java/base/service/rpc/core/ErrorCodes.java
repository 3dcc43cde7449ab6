// Stand-in for the service channel SDK's error-code texts (base.service.rpc.core.ErrorCodes), which
// can't be had here: the channel's own failure codes (SdkCode) and the codes a server answers a
// call with (SrvCode / ServerCode), as readable text for logs and callbacks.
package base.service.rpc.core;

public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static final class SdkCode {
        public static String desc(int code) {
            switch (code) {
                case 0: return "ok";
                case 1: return "refused by the server";
                case 2: return "request timed out";
                case 3: return "channel not connected";
                case 4: return "request could not be sent";
                default: return "channel error " + code;
            }
        }
    }

    public static final class SrvCode {
        public static String desc(int code) {
            switch (code) {
                case 404: return "function not found";
                default: return "server error " + code;
            }
        }
    }

    public static final class ServerCode {
        public static String desc(int code) {
            return SrvCode.desc(code);
        }
    }
}
