package com.teldania.nekso.business;

import com.teldania.nekso.models.AchievementInfo;

import java.util.List;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to handle Actor's Achievements.
 */
public interface AchievementsBI {
    /**
     * Retrieves all the new achievements never showed to the driver by the server as a list of
     * AchievementInfo objects.
     *
     * @param userId: {@link String} that identifies the driver calling this
     *           method.
     *
     * @return a list containing AchievementInfo objects.
     */
    Observable<List<AchievementInfo>> getNewAchievements(String userId);

    /**
     * Retrieves a full list of all the driver's achievements registered by the server as a list
     * of AchievementInfo objects.
     *
     * @return a list containing AchievementInfo objects.
     */
    Observable<List<AchievementInfo>> getAllAchievements(String userId);

    /**
     * Sets an achievement as showed.
     *
     * @param userId:  id of the driver calling this method.
     * @param achievementId id of the achievement to set as showed.
     */
    Observable<Void> setAchievementShowed(String userId, String achievementId);
}
