// Stand-in for the transvod SDK's UrlOption (com.yy.transvod.yyplayer): the protocol a url is fetched with.
package com.yy.transvod.yyplayer;

public class UrlOption {
    public enum UrlProto { URL_PROTO_HTTP, URL_PROTO_QUIC, URL_PROTO_LOCAL }

    public final UrlProto proto;

    public UrlOption(UrlProto proto) {
        this.proto = proto;
    }
}
