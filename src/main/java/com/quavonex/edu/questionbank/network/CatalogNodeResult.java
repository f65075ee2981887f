/*
 * Wraps a list of catalog nodes; getList returns null if the field was never filled.
 */
package com.quavonex.edu.questionbank.network;

import com.quavonex.edu.questionbank.catalog.CatalogNode;

import java.util.List;

/**
 * 题库目录节点的平铺列表，由 pid 连成树
 */
public class CatalogNodeResult {

    private List<CatalogNode> list;

    public List<CatalogNode> getList() {
        return list;
    }
}
