/*
 * Immutable value for one question: four image names, the correct answer, the question text and
 * the correct-answer sound name. The constructor rejects null for every field, and equals,
 * hashCode and toString cover all seven fields in declaration order, so items compare by content.
 */
package app.slides;

import kotlin.jvm.internal.Intrinsics;

public final class GameItem {

    public final String image1;

    public final String image2;

    public final String image3;

    public final String image4;

    public final String correctAnswer;

    public final String question;

    /**
     * Resource name that GameStartTask and SlidePageListener resolve to a raw resource to time
     * when the buttons become usable.
     */
    public final String correctSound;

    @Override
    public boolean equals(Object paramObject) {
        // Two items are equal only when all seven fields match by string equality. areEqual also
        // treats two nulls as equal, though the constructor never stores null.
        return (this == paramObject) || ((paramObject instanceof GameItem) && (Intrinsics.areEqual(this.image1, ((GameItem) paramObject).image1)) && (Intrinsics.areEqual(this.image2, ((GameItem) paramObject).image2)) && (Intrinsics.areEqual(this.image3, ((GameItem) paramObject).image3)) && (Intrinsics.areEqual(this.image4, ((GameItem) paramObject).image4)) && (Intrinsics.areEqual(this.correctAnswer, ((GameItem) paramObject).correctAnswer)) && (Intrinsics.areEqual(this.question, ((GameItem) paramObject).question)) && (Intrinsics.areEqual(this.correctSound, ((GameItem) paramObject).correctSound)));
    }

    @Override
    public int hashCode() {
        // i holds correctSound's hash and starts at zero, so an absent value would add nothing.
        int i = 0;

        int j;
        if (this.image1 != null) {
            j = this.image1.hashCode();
        } else {
            j = 0;
        }

        int k;
        if (this.image2 != null) {
            k = this.image2.hashCode();
        } else {
            k = 0;
        }
        int m;
        if (this.image3 != null) {
            m = this.image3.hashCode();
        } else {
            m = 0;
        }
        int n;
        if (this.image4 != null) {
            n = this.image4.hashCode();
        } else {
            n = 0;
        }
        int i2;
        if (this.correctAnswer != null) {
            i2 = this.correctAnswer.hashCode();
        } else {
            i2 = 0;
        }
        int i3;
        if (this.question != null) {
            i3 = this.question.hashCode();
        } else {
            i3 = 0;
        }
        if (this.correctSound != null) {
            i = this.correctSound.hashCode();
        }
        // Folds the field hashes with multiplier 31 in field order and wraps on int overflow.
        // Example: if image1 hashed to 1 and every other field to 0, the result would be 31^6 =
        // 887503681, so reordering the fields changes every hash.
        return (((((j * 31 + k) * 31 + m) * 31 + n) * 31 + i2) * 31 + i3) * 31 + i;
    }

    @Override
    public String toString() {
        // Labels use the capitalized parameter names, such as Image1, not the field names.
        return "Game(Image1=" + this.image1 + ", Image2=" + this.image2 + ", Image3=" + this.image3 + ", Image4=" + this.image4 + ", CorrectAnswer=" + this.correctAnswer + ", Question=" + this.question + ", CorrectSound=" + this.correctSound + ")";
    }

    /**
     * Checks the arguments in order from image1 to correctSound. At the first null,
     * checkNotNullParameter throws an exception that names that parameter, and the throw null
     * after it makes construction fail either way, so no field is assigned.
     */
    public GameItem(String image1, String image2, String image3, String image4, String correctAnswer, String question, String correctSound) {
        if (image1 != null) {
            if (image2 != null) {
                if (image3 != null) {
                    if (image4 != null) {
                        if (correctAnswer != null) {
                            if (question != null) {
                                if (correctSound != null) {
                                    this.image1 = image1;
                                    this.image2 = image2;
                                    this.image3 = image3;
                                    this.image4 = image4;
                                    this.correctAnswer = correctAnswer;
                                    this.question = question;
                                    this.correctSound = correctSound;
                                } else {
                                    Intrinsics.checkNotNullParameter(correctSound, "CorrectSound");
                                    throw null;
                                }
                            } else {
                                Intrinsics.checkNotNullParameter(question, "Question");
                                throw null;
                            }
                        } else {
                            Intrinsics.checkNotNullParameter(correctAnswer, "CorrectAnswer");
                            throw null;
                        }
                    } else {
                        Intrinsics.checkNotNullParameter(image4, "Image4");
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(image3, "Image3");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(image2, "Image2");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(image1, "Image1");
            throw null;
        }
    }
}
