/*
 * Holds the chapter list of a catalog result; the list is null until assigned.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog;

import java.util.List;

public class CatalogResult {
    private List<CatalogNode> list;

    public List<CatalogNode> getList() {
        return list;
    }
}
