/*
 * Replacement for the XUpdate library (com.xuexiang.xupdate), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Turns the update URL's reply into update information; null when it holds none. */
public abstract class AbstractUpdateParser {
    public abstract UpdateEntity parseJson(String json);
}
