package ir.co.lanraro.cyvaria.insurance.viewmodel;

import java.util.List;

import app.insurance.dto.File2;
import app.insurance.dto.RequiredFiles;

import androidx.arch.core.util.Function;

final class RequiredFilesMapper<I, O> implements Function<RequiredFiles, List<? extends File2>> {
    public static final RequiredFilesMapper INSTANCE = new RequiredFilesMapper();

    @Override
    public final List<File2> apply(RequiredFiles it) {
        return it.getRequiredFiles();
    }
}
