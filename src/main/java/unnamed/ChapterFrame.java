/*
 * Carries a frame tagged CHAP that holds an id, start and end times, start and end offsets, and an
 * array of nested frames, and moves it across a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order. The nested frames are written as a count followed by each frame,
 * and CREATOR hands the Parcel to that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends FrameBase {
    public static final Parcelable.Creator<ChapterFrame> CREATOR = new Parcelable.Creator<ChapterFrame>() {
        @Override
        public ChapterFrame createFromParcel(Parcel parcel) {
            return new ChapterFrame(parcel);
        }

        @Override
        public ChapterFrame[] newArray(int size) {
            return new ChapterFrame[size];
        }
    };
    public final String chapterId;
    public final long endOffset;
    public final int endTime;
    public final FrameBase[] subFrames;
    public final long startOffset;
    public final int startTime;

    public ChapterFrame(String str, int startTime, int endTime, long startOffset, long endOffset, FrameBase[] frameBaseArr) {
        super("CHAP");
        this.chapterId = str;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = frameBaseArr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Nested frames are compared element by element through Arrays.equals, and the id through
        // CommonUtils.areEqual.
        if (obj == null || ChapterFrame.class != obj.getClass()) {
            return false;
        }
        ChapterFrame chapterFrame = (ChapterFrame) obj;
        if (this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && CommonUtils.areEqual(this.chapterId, chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts from 527 (17 × 31) and leaves out the nested frames, which keeps it
        // consistent with equals; the long offsets are cast to int, so only their low 32 bits
        // count. With every number zero and a null id, the result is 527 × 31⁴ = 486695567.
        int i = (((((((527 + this.startTime) * 31) + this.endTime) * 31) + ((int) this.startOffset)) * 31) + ((int) this.endOffset)) * 31;
        String str = this.chapterId;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.chapterId);
        parcel.writeInt(this.startTime);
        parcel.writeInt(this.endTime);
        parcel.writeLong(this.startOffset);
        parcel.writeLong(this.endOffset);
        // The count is written first so the reading constructor knows how many nested frames to
        // read back.
        parcel.writeInt(this.subFrames.length);
        for (FrameBase frame : this.subFrames) {
            parcel.writeParcelable(frame, 0);
        }
    }

    public ChapterFrame(Parcel parcel) {
        super("CHAP");
        this.chapterId = CommonUtils.castNonNull(parcel.readString());
        this.startTime = parcel.readInt();
        this.endTime = parcel.readInt();
        this.startOffset = parcel.readLong();
        this.endOffset = parcel.readLong();
        int readInt = parcel.readInt();
        this.subFrames = new FrameBase[readInt];
        for (int i = 0; i < readInt; i++) {
            // Each nested frame is read with FrameBase's class loader, so the concrete frame
            // classes must be loadable by it.
            this.subFrames[i] = (FrameBase) parcel.readParcelable(FrameBase.class.getClassLoader());
        }
    }
}
