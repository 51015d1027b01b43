/*
 * Turns badge counters from the server into on/off flags, one per advertisement type.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Advertisement;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Badges implements Convertible<Map<Advertisement.Type, Boolean>> {
    private int systemPromotions;
    private int promotions;
    private int achievements;
    private int rewards;
    private int trustedNetwork;
    private int inboxMessage;

    /**
     * Each counter becomes true only when above zero, so 0 or a negative count gives false; e.g.
     * promotions = 3 sets UNREAD_PROMOTION to true, while systemPromotions feeds PROMOTION. All
     * six keys are always present in the new map returned.
     */
    @Override
    public Map<Advertisement.Type, Boolean> to() {
        final Map<Advertisement.Type, Boolean> badges = new HashMap<>();
        badges.put(Advertisement.Type.PROMOTION, systemPromotions > 0);
        badges.put(Advertisement.Type.UNREAD_PROMOTION, promotions > 0);
        badges.put(Advertisement.Type.ACHIEVEMENT, achievements > 0);
        badges.put(Advertisement.Type.REWARD, rewards > 0);
        badges.put(Advertisement.Type.TRUSTED_NETWORK, trustedNetwork > 0);
        badges.put(Advertisement.Type.COMMUNICATION, inboxMessage > 0);
        return badges;
    }
}
