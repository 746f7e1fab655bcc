/*
 * Subclasses androidx FileProvider with no added behavior; all content-URI handling comes from
 * FileProvider.
 */
package org.lanraro.bellchatsdk.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
