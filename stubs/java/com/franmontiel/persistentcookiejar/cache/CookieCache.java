/*
 * Replacement for the PersistentCookieJar library (com.franmontiel.persistentcookiejar), written
 * for this project from the project's callers; it has only the members the project uses.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** The cookies in memory; iterating may remove. */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds cookies, each replacing a stored one with the same name, domain, path and flags. */
    void addAll(Collection<Cookie> cookies);
}
