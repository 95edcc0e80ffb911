/*
 * Declares a renderer contract plus static helpers that pack capability bits into one int with
 * combineFlags and read separate bit fields back out with masks. getDefaultFlags and
 * combineWithDefaults always set bit 0x80.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface MediaRenderer {
	@SuppressLint("WrongConstant")
	static int getHorizontalMask(int flags) {
		return flags & 7;
	}
	@SuppressLint("WrongConstant")
	static int getFillFlag(int flag) {
		return flag & 0x80;
	}
	@SuppressLint("WrongConstant")
	static int combineFlags(int adaptiveMask, int componentMask, int formatMask, int decoderSupport, int fillFlag) {
		return adaptiveMask | componentMask | formatMask | decoderSupport |fillFlag;
	}
	@SuppressLint("WrongConstant")
	static int getOverlayFlag(int flag) {
		return flag & 0x20;
	}
	@SuppressLint("WrongConstant")
	static int getFormatMask(int flag) {
		return flag & 0x18;
	}

	/**
	 * Example: getDefaultFlags(4) is 4 | 128 = 132; getHorizontalMask(132) gives 4 and
	 * getFillFlag(132) gives 128.
	 */
	static int getDefaultFlags(int formatSupport) {
		return combineWithDefaults(formatSupport, 0, 0);
	}
	@SuppressLint("WrongConstant")
	static int getExpandFlag(int flag) {
		return flag & 0x40;
	}
	static int combineWithDefaults(int formatSupport, int
										   adaptiveSupport, int decoderSupport) {
		// Its three inputs fill the first three parts; since OR ignores order, which slot each
		// lands in does not matter.
		return combineFlags(formatSupport, adaptiveSupport, decoderSupport, 0, 128);
	}
	int supportsFormat(Format format) throws ExoPlaybackException;
	int getTrackType();
	String getName();
	int getState() throws ExoPlaybackException;
}
