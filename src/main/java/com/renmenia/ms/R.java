package com.renmenia.ms;

public final class R {

}
