/*
 * Plain value for one slide record with nine string fields, compared and hashed by content. Unlike
 * GameItem it makes no null checks, so any field may be null, and equals, hashCode and toString
 * all handle that.
 */
package app.slides;

import kotlin.jvm.internal.Intrinsics;

public final class Slide {

    public final String slideId;
    public final String title;
    public final String category;
    public final String image;
    public final String wordSound;
    public final String objectSound;
    public final String excludeItems;
    public final String createdDate;
    public final String row;


    @Override
    public String toString() {
        // Prints "null" for absent fields, and labels use capitalized names such as Id for
        // slideId.
        return "Slide(Id=" + this.slideId + ", Title=" + this.title + ", Category=" + this.category + ", Image=" + this.image + ", WordSound=" + this.wordSound + ", ObjectSound=" + this.objectSound + ", ExcludeItems=" + this.excludeItems + ", CreatedDate=" + this.createdDate + ", Row=" + this.row + ")";
    }

    @Override
    public boolean equals(Object paramObject) {
        // Equal only when every field matches, with two nulls counting as equal. excludeItems and
        // createdDate take part, so records that match in all else but differ in date are not
        // equal.
        return this == paramObject || ((paramObject instanceof Slide) && ((Intrinsics.areEqual(this.slideId, ((Slide) paramObject).slideId)) && (Intrinsics.areEqual(this.title, ((Slide) paramObject).title)) && (Intrinsics.areEqual(this.category, ((Slide) paramObject).category)) && (Intrinsics.areEqual(this.image, ((Slide) paramObject).image)) && (Intrinsics.areEqual(this.wordSound, ((Slide) paramObject).wordSound)) && (Intrinsics.areEqual(this.objectSound, ((Slide) paramObject).objectSound)) && (Intrinsics.areEqual(this.excludeItems, ((Slide) paramObject).excludeItems)) && (Intrinsics.areEqual(this.createdDate, ((Slide) paramObject).createdDate)) && (Intrinsics.areEqual(this.row, ((Slide) paramObject).row))));
    }

    @Override
    public int hashCode() {

        int k;

        int j;

        int m;

        int n;

        // i collects row's hash and stays zero when row is null; every other null field likewise
        // adds zero.
        int i = 0;
        if (this.slideId != null)
            j = this.slideId.hashCode();
        else j = 0;

        if (this.title != null) {
            k = this.title.hashCode();
        } else {
            k = 0;
        }
        int i1;
        if (this.category != null)
            m = this.category.hashCode();
        else {
            m = 0;
        }
        if (this.image != null)
            n = this.image.hashCode();
        else {
            n = 0;
        }
        int i2;
        if (this.wordSound != null)
            i1 = this.wordSound.hashCode();
        else {
            i1 = 0;
        }
        int i3;
        if (this.objectSound != null) {
            i2 = this.objectSound.hashCode();
        } else {
            i2 = 0;
        }
        int i4;
        if (this.excludeItems != null) {
            i3 = this.excludeItems.hashCode();
        } else {
            i3 = 0;
        }
        if (this.createdDate != null) {
            i4 = this.createdDate.hashCode();
        } else {
            i4 = 0;
        }
        if (this.row != null)
            i = this.row.hashCode();
        // Folds the nine hashes with multiplier 31 in field order and wraps on overflow. Example:
        // a slide whose only non-null field is row, with hash 7, hashes to 7, while one whose only
        // non-null field is slideId, hashing to 1, gives 31^8, which wraps past the int range.
        return (((((((j * 31 + k) * 31 + m) * 31 + n) * 31 + i1) * 31 + i2) * 31 + i3) * 31 + i4) * 31 + i;
    }

    /**
     * Stores the arguments unchanged, with no validation.
     */
    public Slide(String id, String title, String category, String image, String wordSound, String objectSound, String excludeItems, String createdDate, String row) {
        this.slideId = id;
        this.title = title;
        this.category = category;
        this.image = image;
        this.wordSound = wordSound;
        this.objectSound = objectSound;
        this.excludeItems = excludeItems;
        this.createdDate = createdDate;
        this.row = row;
    }
}
