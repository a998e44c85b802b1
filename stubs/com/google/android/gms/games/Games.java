// Stand-in for the Play Games server: a game's server is not rebuilt here. It records the reported
// values under their ids and shows them as extras on the achievements and leaderboards screens.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

    public static final class Achievements {
        private static final Bundle steps = new Bundle();

        public static void setSteps(GoogleApiClient client, String id, int numSteps) {
            steps.putInt(id, numSteps);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").putExtras(steps);
        }
    }

    public static final class Leaderboards {
        private static final Bundle scores = new Bundle();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            scores.putLong(leaderboardId, score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS").putExtras(scores);
        }
    }
}
