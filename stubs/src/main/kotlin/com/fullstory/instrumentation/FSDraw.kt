// Stand-in for FullStory's FSDraw (not served by any registry): the marker of drawables that FullStory would record; nothing records them here.
package com.fullstory.instrumentation

interface FSDraw
