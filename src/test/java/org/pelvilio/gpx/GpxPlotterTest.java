/*
 * Runs GpxPlotter.main end to end on the example track, passing the background image through the
 * gpx.background system property, and checks the printed total climb and that each expected PNG
 * can be read back.
 */
package org.pelvilio.gpx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class GpxPlotterTest
{
   @Test
   public void plotsTheExampleTrack() throws Exception
   {
      String[] pictures = { "x.png", "height.png", "test.png" };
      for (String picture : pictures)
      {
         // Old pictures are deleted first, so reading them afterwards proves this run wrote them.
         new File(picture).delete();
      }
      System.setProperty("gpx.background", "examples/background.jpg");
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      PrintStream console = System.out;
      // Output is captured to find the climb line; the finally block restores System.out even when
      // main throws.
      System.setOut(new PrintStream(output, true));
      try
      {
         GpxPlotter.main(new String[] { "examples/track.gpx" });
      }
      finally
      {
         System.setOut(console);
      }
      assertTrue(output.toString().contains("Total climb: 43.0"));
      for (String picture : pictures)
      {
         assertNotNull(picture, ImageIO.read(new File(picture)));
      }
   }

   @Test
   public void plotsTheTrackWhenTheBackgroundIsMissing() throws Exception
   {
      new File("test.png").delete();
      // The property stays set after a test, so each test sets its own; here the path names no
      // file and a plot must still be written.
      System.setProperty("gpx.background", "examples/missing.jpg");
      GpxPlotter.main(new String[] { "examples/track.gpx" });
      assertNotNull(ImageIO.read(new File("test.png")));
   }
}
