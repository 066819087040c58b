package org.pelvilio.utils;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Utilities for JPEG images.
 */
public class JpegUtils
{
   /**
    * Loads a JPEG image.
    * 
    * @param aStream
    *           Stream to read the JPEG image from.
    * @return Decoded image, or null when no reader knows its format.
    * @throws IOException
    *            Input errors.
    */
   public static Image loadJpegImage(InputStream aStream) throws IOException
   {
      return ImageIO.read(aStream);
   }
}
