/*
 * Search hot word with an id, keyword, url and an int type whose values are listed in EType.
 */
package com.ai.nuwa.material.main.bean;

public class SearchHotWords {

    public int id;
    public String keyword;
    public int type;
    public String url;

    public interface EType {
        /**
         * type的取值
         */
        int Search = 0; //类型 : 0.搜索  1.动作,
        int Action = 1;
        /**
         * A third type value, beyond the two named in the comment above.
         */
        int ExpandHandle = 2;

    }
}
