/*
 * Checks TrackStatistics on small parsed tracks: total distance, total climb, the elevation
 * profile and the pixel size of the written height-profile PNG.
 */
package org.pelvilio.gpx;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.pelvilio.general.Pair;

public class TrackStatisticsTest
{
   @Test
   public void computesDistanceClimbAndProfile() throws Exception
   {
      // Three points on longitude 0, each 0.005 degree of latitude (about 556 m) apart, give about
      // 1112 m; elevation 100, 110, 105 climbs 10 m, and the 5 m drop is not counted.
      TrackStatistics statistics = new TrackStatistics(GpxParserTest.parse(
            "<trkpt lat=\"0\" lon=\"0\"><ele>100</ele></trkpt>"
            + "<trkpt lat=\"0.005\" lon=\"0\"><ele>110</ele></trkpt>"
            + "<trkpt lat=\"0.01\" lon=\"0\"><ele>105</ele></trkpt>"));
      assertEquals(1112, statistics.getDistance(), 1);
      assertEquals(10, statistics.getTotalClimb(), 1e-9);
      // One pair per point: the first value is the distance along the track, the second the
      // elevation, so the middle point sits at about 556 m.
      List<Pair<Double, Double>> profile = statistics.computeElevationProfile();
      assertEquals(3, profile.size());
      assertEquals(0, profile.get(0).getFirst(), 0);
      assertEquals(556, profile.get(1).getFirst(), 1);
      assertEquals(105, profile.get(2).getSecond(), 0);
   }

   @Test
   public void emptyTrackHasNoDistanceNorClimb() throws Exception
   {
      // An empty string yields a segment with no points, for which both totals must be zero.
      TrackStatistics statistics = new TrackStatistics(GpxParserTest.parse(""));
      assertEquals(0, statistics.getDistance(), 0);
      assertEquals(0, statistics.getTotalClimb(), 0);
   }

   @Test
   public void writesHeightProfileOfRequestedSize() throws Exception
   {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // A single point is enough to draw the profile at the requested 320 by 200 pixels.
      new TrackStatistics(GpxParserTest.parse(
            "<trkpt lat=\"0\" lon=\"0\"><ele>100</ele></trkpt>"))
            .writeHeightProfilePng(stream, 320, 200);
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(stream
            .toByteArray()));
      assertEquals(320, image.getWidth());
      assertEquals(200, image.getHeight());
   }
}
