package com.crashlytics.android;

import com.crashlytics.android.e.l;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Holds three child instances built by the public constructor, in a fixed first, second, third
 * order; the collection is read-only, so callers of a() cannot add or remove entries.
 */
public class a_2 extends d.a.a.a.i<Void> implements d.a.a.a.j {
    public final Collection<? extends d.a.a.a.i> h;

    public a_2() {
        this(new com.crashlytics.android.c.b_2(), new com.crashlytics.android.d.a_2(), new l());
    }

    a_2(com.crashlytics.android.c.b_2 first, com.crashlytics.android.d.a_2 second, l third) {
        this.h = Collections.unmodifiableCollection(Arrays.asList(new d.a.a.a.i[]{first, second, third}));
    }

    @Override
    public String r() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String t() {
        return "2.10.1.34";
    }

    @Override
    public Collection<? extends d.a.a.a.i> a() {
        return this.h;
    }

    /**
     * Has no result of its own to produce, so it returns null as its Void value.
     */
    @Override
    protected Void e() {
        return null;
    }
}
