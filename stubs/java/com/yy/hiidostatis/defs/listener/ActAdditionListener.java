// Stand-in for the statistics SDK (com.yy.hiidostatis), which can't be had here.
package com.yy.hiidostatis.defs.listener;

/** Adds fields to every report; the stand-in only keeps it. */
public interface ActAdditionListener {
}
