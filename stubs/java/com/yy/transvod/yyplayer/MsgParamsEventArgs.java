// Stand-in for the transvod SDK's MsgParamsEventArgs (com.yy.transvod.yyplayer): one player message (type and params).
package com.yy.transvod.yyplayer;

public class MsgParamsEventArgs {
    public int type;
    public long param1;
    public long param2;
    public String param3;
    public Object paramObj;

    public MsgParamsEventArgs(int type, long param1, long param2, String param3) {
        this.type = type;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }
}
