package ir.dorravo.messaging.parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

import q.c0.d.Intrinsics;
import q.m_2;

/**
 * Serialization-only base type. Subclasses write their own fields in toJson, and the adapter below
 * makes the writer calls around them.
 */
public abstract class ParcelStamp {

    public abstract Map<String, Object> toMap();

    public abstract ParcelPayload getEventType();

    public abstract void toJson(Moshi moshi, JsonWriter writer) throws IOException;

    public static class ParcelStampAdapter extends JsonAdapter<ParcelStamp> {
        public final Moshi moshi;

        public ParcelStampAdapter(Moshi moshi) {
            Intrinsics.f(moshi, "moshi");
            this.moshi = moshi;
        }

        @Override
        public ParcelStamp fromJson(JsonReader reader) {
            // unsupported() always throws, so this method never returns normally and the null
            // return is never reached.
            unsupported();
            return null;
        }

        @Override
        public void toJson(JsonWriter writer, ParcelStamp parcelStamp) throws IOException {
            if (writer != null) {
                writer.c();
                // A null stamp still gets the writer.c() and writer.j() calls with nothing between
                // them. A null writer gets no calls at all.
                if (parcelStamp != null) {
                    parcelStamp.toJson(moshi, writer);
                }
                writer.j();
            }
        }

        public ParcelStamp unsupported() {
            throw new m_2("ParcelStamp json parsing is not supported");
        }
    }
}
