/*
 * Loads, edits and saves the player list as one JSON array in a single file, and tracks which
 * profile is current. loadProfiles replaces the in-memory list; restoreCurrentProfile then picks
 * the first profile flagged active, and selectProfile re-flags the whole list, both applying the
 * current profile's volumes to the hub's players. add and remove change only memory, while
 * selectProfile, saveProfiles and dispose write the whole list back over the file.
 */
package com.valretia.osiki.users;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.User;

/**
 * Keeps the player profiles, as a JSON list of {@link User} in
 * {@link GameHub#getDataPath()} + {@link GameHub#saveFileName}.
 */
public class UserProfiles {

    public enum ProfileError {
        NONE,
        ALREADY_EXISTS
    }

    private final GameHub game;
    private Array<User> profiles = new Array<User>();
    /**
     * The current profile or null; it is an element of profiles, and remove compares it by
     * identity.
     */
    private User current = null;

    public UserProfiles(final IkiApplicationListener application) {
        this.game = application.game;
    }

    private FileHandle getFile() {
        return Gdx.files.absolute(GameHub.getDataPath() + game.saveFileName);
    }

    public final void loadProfiles() {
        profiles = new Array<User>();
        current = null;
        final FileHandle file = getFile();
        // A missing file leaves an empty list and no current profile.
        if (!file.exists()) {
            return;
        }
        try {
            // Null elements in the array are dropped by the loop below.
            final Array<User> loaded = new Json().fromJson(Array.class, User.class, file);
            if (loaded != null) {
                for (User user : loaded) {
                    if (user != null) {
                        profiles.add(user);
                    }
                }
            }
        } catch (RuntimeException e) {
            // A malformed file is logged and treated as empty rather than failing the load.
            Gdx.app.log("USERPROFILES", "Unreadable profiles file " + file.path() + ": " + e);
            profiles = new Array<User>();
        }
    }

    public final void restoreCurrentProfile() {
        // The first profile flagged active wins; with none, current stays null and the volumes are
        // left unchanged.
        current = null;
        for (User user : profiles) {
            if (user.isActive()) {
                current = user;
                break;
            }
        }
        applyVolumes();
    }

    private void applyVolumes() {
        if (current == null) {
            return;
        }
        // Stored volumes are clamped to 0..1, e.g. a saved 1.4 plays at 1.0 and -0.2 at 0.
        game.musicPlayer.setVolume(MathUtils.clamp(current.getMusicVolume(), 0f, 1f));
        game.soundPlayer.setVolume(MathUtils.clamp(current.getSoundVolume(), 0f, 1f));
    }

    public final User getCurrentProfile() {
        return current;
    }

    public final void selectProfile(final String name) {
        current = null;
        for (User user : profiles) {
            // Only profiles whose name equals the argument exactly stay active; if several match,
            // the last becomes current, and an unknown name leaves none active and current null.
            user.setActive(user.getName().equals(name));
            if (user.isActive()) {
                current = user;
            }
        }
        applyVolumes();
        saveProfiles();
    }

    public final void saveProfiles() {
        final Json json = new Json(JsonWriter.OutputType.json);
        // The false argument means overwrite: the file is replaced by the pretty-printed array in
        // strict JSON.
        getFile().writeString(json.prettyPrint(json.toJson(profiles, Array.class, User.class)), false);
    }

    public final int count() {
        return profiles.size;
    }

    public final User get(final int index) {
        return profiles.get(index);
    }

    public final ProfileError add(final String name) {
        // The duplicate check ignores case, so "abc" is refused when "ABC" exists, while
        // selectProfile and remove match names exactly.
        for (User user : profiles) {
            if (user.getName().equalsIgnoreCase(name)) {
                return ProfileError.ALREADY_EXISTS;
            }
        }
        final User user = new User();
        user.setName(name);
        profiles.add(user);
        return ProfileError.NONE;
    }

    public final void remove(final String name) {
        for (int i = 0; i < profiles.size; i++) {
            final User user = profiles.get(i);
            // Only the first exact match is removed, and nothing is saved here.
            if (user.getName().equals(name)) {
                profiles.removeIndex(i);
                // Removing the current profile clears current, so getCurrentProfile returns null
                // until another selection.
                if (user == current) {
                    current = null;
                }
                return;
            }
        }
    }

    public final void dispose() {
        saveProfiles();
    }
}
