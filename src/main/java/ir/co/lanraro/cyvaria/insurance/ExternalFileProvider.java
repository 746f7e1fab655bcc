/*
 * Empty subclass that takes all file-sharing behaviour from the AndroidX FileProvider.
 */
package ir.co.lanraro.cyvaria.insurance;

import androidx.core.content.FileProvider;

public final class ExternalFileProvider extends FileProvider {
}
