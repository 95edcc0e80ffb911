// Stand-in for FullStory's FSDraw marker (not served by any registry): drawables carrying it would be captured in session replays; no recording here, so it has no members.
package com.fullstory.instrumentation

interface FSDraw
