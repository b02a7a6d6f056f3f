// Stands in for com.baidu.mapapi.search.core.SearchResult (Baidu Map search SDK, not served).
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR
    }
}
