/*
 * Extracts the required-file list from a RequiredFiles response as a Transformations.map function.
 * loadRequiredFiles in InsuranceFilesViewModelImpl uses it through INSTANCE.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import java.util.List;

import app.insurance.dto.RequiredFile;
import app.insurance.dto.RequiredFiles;

import androidx.arch.core.util.Function;

final class RequiredFilesMapper<I, O> implements Function<RequiredFiles, List<? extends RequiredFile>> {
    public static final RequiredFilesMapper INSTANCE = new RequiredFilesMapper();

    @Override
    public final List<RequiredFile> apply(RequiredFiles it) {
        return it.getRequiredFiles();
    }
}
