// Stands in for com.danikula.videocache's FileNameGenerator (com.danikula:videocache is not
// served by any registry).
package com.danikula.videocache.file;

/**
 * Names the cache file of a source URL.
 */
public interface FileNameGenerator {

    String generate(String url);
}
