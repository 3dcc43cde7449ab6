// Stand-in for the GL filter SDK's listener of skill queries (com.zalsaza.gpuimagefilter.utils), which filter
// observers receive with a query; nothing here asks such queries.
package com.zalsaza.gpuimagefilter.utils;

public interface QueryRequireSkillListener {
}
