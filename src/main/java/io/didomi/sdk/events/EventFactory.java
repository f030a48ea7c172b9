/*
 * Builds a typed event from current consent data, device info and config. It assembles the user
 * block (with a consent token snapshot) and the source block shared by every event type, then
 * picks the subclass by type.
 */
package io.didomi.sdk.events;

import io.didomi.sdk.ConsentData;
import io.didomi.sdk.DeviceInfo;
import io.didomi.sdk.TimeUtils;
import io.didomi.sdk.UserAgentProvider;
import io.didomi.sdk.config.ConfigLoader;

import java.sql.Timestamp;
import java.util.Date;

public class EventFactory {

    /**
     * Create an event with the given type, its parameters and the user profile
     */
    public static Event createEvent(EventType eventType, EventParameters eventParameters, UserAgentProvider userAgent, DeviceInfo deviceInfoStorage, ConfigLoader config, ConsentData consentData) {

        Date now = TimeUtils.getCurrentDate();

        // Copies the stored consent token into a serializable UserToken. consentData and its token
        // must be non-null, or this throws before any event is built.
        UserToken userToken = new UserToken(consentData.getConsentToken().getUserId(), consentData.getConsentToken().getUserIdSource(), consentData.getConsentToken().getCreated(), consentData.getConsentToken().getUpdated(),
                consentData.getConsentToken().getEnabledPurposeIds(), consentData.getConsentToken().getDisabledPurposeIds(), consentData.getConsentToken().getEnabledVendorIds(), consentData.getConsentToken().getDisabledVendorIds());

        EventUser eventUser = new EventUser(userAgent.getAdvertisingId(), EventUser.ID_TYPE_ADID, deviceInfoStorage.getCountry(), userToken, userAgent.getUserAgent());

        EventSource eventSource = new EventSource(config.getConfigKey(), userAgent.getDomain(), userAgent.getSdkVersion());

        Timestamp timestamp = new Timestamp(now.getTime());

        switch (eventType) {
            case PAGE_VIEW:
                // Page views carry no parameters, so eventParameters is ignored for this type.
                return new PageViewEvent(eventUser, eventSource);

            case CONSENT_ASKED:
                // Parameters must be of the matching class; any other class makes the cast throw
                // ClassCastException, while null passes through.
                return new ConsentAskedEvent(eventUser, eventSource, (ConsentAskedParameters)eventParameters);

            case CONSENT_GIVEN:
                return new ConsentGivenEvent(eventUser, eventSource, (ConsentGivenParameters)eventParameters);

            default:
                return null;
        }
    }
}
