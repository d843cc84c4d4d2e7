package image.filter;

import filter.FilterContext;

import frame.FrameData;

/**
 * Produces a frame from the given frame and filter context.
 */
public interface Transformer {
    FrameData transform(FrameData frameData, FilterContext filterContext);
}
