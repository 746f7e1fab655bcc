/*
 * Base type for stamps that a Moshi adapter writes as one JSON object; each subclass also supplies
 * a map form and a ParcelPayload. The nested adapter opens the object, lets the stamp write its
 * own fields, and closes it, while reading always throws NotImplementedError.
 */
package ir.dorravo.messaging.parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

public abstract class ParcelStamp {

    public abstract Map<String, Object> toMap();

    public abstract ParcelPayload getEventType();

    /**
     * Called with the writer already inside an object the adapter opened, so an implementation
     * writes name and value pairs only; a bare value there makes Moshi throw.
     */
    public abstract void toJson(Moshi moshi, JsonWriter writer) throws IOException;

    public static class ParcelStampAdapter extends JsonAdapter<ParcelStamp> {
        public final Moshi moshi;

        public ParcelStampAdapter(Moshi moshi) {
            Intrinsics.checkParameterIsNotNull(moshi, "moshi");
            this.moshi = moshi;
        }

        @Override
        public ParcelStamp fromJson(JsonReader reader) {
            unsupported();
            return null;
        }

        @Override
        public void toJson(JsonWriter writer, ParcelStamp parcelStamp) throws IOException {
            if (writer != null) {
                writer.beginObject();
                // A null stamp still gets the writer.beginObject() and writer.endObject() calls with nothing between
                // them. A null writer gets no calls at all.
                if (parcelStamp != null) {
                    parcelStamp.toJson(moshi, writer);
                }
                writer.endObject();
            }
        }

        public ParcelStamp unsupported() {
            throw new NotImplementedError("ParcelStamp json parsing is not supported");
        }
    }
}
