package io.presage.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One write to the cache; remembers the files it opened, so that a discarded write can be deleted.
 */
public class WriteRequest {

    public final List<File> files = new ArrayList<>();
}
