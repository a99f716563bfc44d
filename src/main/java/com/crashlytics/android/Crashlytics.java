/*
 * Groups three crash-reporting child kits under one parent kit. The public constructor creates the
 * children, and getKits hands back the same fixed collection every time. The identifier and
 * version are constant strings, which the startup test compares word for word.
 */
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Holds three child instances built by the public constructor, in a fixed answers, beta, core
 * order; the collection is read-only, so callers of getKits() cannot add or remove entries.
 */
public class Crashlytics extends Kit<Void> implements KitGroup {
    public final Collection<? extends Kit> kits;

    public Crashlytics() {
        this(new Answers(), new Beta(), new CrashlyticsCore());
    }

    /**
     * Package-private, so code in the same package can pass in its own children; the order of the
     * arguments is the order getKits iterates.
     */
    Crashlytics(Answers answers, Beta beta, CrashlyticsCore core) {
        // Wrapping the list makes a call such as getKits().clear() throw
        // UnsupportedOperationException, which the startup test expects.
        this.kits = Collections.unmodifiableCollection(Arrays.asList(new Kit[]{answers, beta, core}));
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        return "2.10.1.34";
    }

    @Override
    public Collection<? extends Kit> getKits() {
        return this.kits;
    }

    /**
     * Has no result of its own to produce, so it returns null as its Void value.
     */
    @Override
    protected Void doInBackground() {
        return null;
    }
}
