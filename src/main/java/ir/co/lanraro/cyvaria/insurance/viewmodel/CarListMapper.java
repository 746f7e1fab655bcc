/*
 * Maps a basic info response to its car list for Transformations.map. The class has no fields, so
 * the single INSTANCE can be shared.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import java.util.List;

import app.insurance.dto.BasicInfoResponse;
import app.insurance.dto.Car;

import androidx.arch.core.util.Function;

final class CarListMapper<I, O> implements Function<BasicInfoResponse, List<? extends Car>> {
   public static final CarListMapper INSTANCE = new CarListMapper();

   @Override
   public final List<Car> apply(BasicInfoResponse it) {
      return it.getCars();
   }
}
