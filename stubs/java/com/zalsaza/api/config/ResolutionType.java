// Stand-in for the media SDK's output resolution choices (com.zalsaza.api.config.ResolutionType).
package com.zalsaza.api.config;

public enum ResolutionType { R540P, R720P, R1080P, R576X1024, R540X720, R720X960, R384X640 }
