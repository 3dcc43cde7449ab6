package com.bi.baseapi.image;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * An image kept on a CDN: a path that any of several domains serves, each domain offering the
 * image at some widths (the width goes after the path and the domain's append part).
 */
public class ImageResource implements Serializable {

    public String path;
    public List<Domain> domains;

    /** The first domain with a host, or null. */
    public Domain findValidDomain(List<Domain> domains) {
        if (domains == null) {
            return null;
        }
        for (Domain domain : domains) {
            if (domain != null && !TextUtils.isEmpty(domain.host)) {
                return domain;
            }
        }
        return null;
    }

    public static class Domain implements Serializable {
        public String scheme;
        public String host;
        public String append;
        public List<Integer> size;

        /** The domain's scheme when it is http or https, else https. */
        public String findValidScheme() {
            return "http".equals(scheme) ? "http" : "https";
        }

        @Override
        public String toString() {
            return scheme + "://" + host + " append=" + append + " size=" + size;
        }
    }
}
