/*
 * Declares one method that maps a Glide resource to another using load options.
 */
package image.filter;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource frameData, Options filterContext);
}
