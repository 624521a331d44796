/*
 * Rx consumer that passes an IpDetailsModel's latitude and longitude to
 * NewsPrefs.Companion.updateLocation, but only when neither value is NaN; any exception inside the
 * try is printed, not rethrown.
 */
package app.ads;

import app.model.IpDetailsModel;
import io.reactivex.rxjava3.functions.Consumer;

public final class LocationConsumer implements Consumer<Object> {
    public static final LocationConsumer INSTANCE = new LocationConsumer();

    @Override
    public final void accept(Object obj) {
        // A wrong item type fails at this cast, which sits outside the try, so that failure is not
        // caught here.
        IpDetailsModel ipDetailsModel = (IpDetailsModel) obj;
        try {
            double lon = ipDetailsModel.getLon();
            if (Double.isNaN(lon)) {
                return;
            }
            double lat = ipDetailsModel.getLat();
            if (Double.isNaN(lat)) {
                return;
            }
            NewsPrefs.Companion.updateLocation(ipDetailsModel.getLat(), ipDetailsModel.getLon());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
