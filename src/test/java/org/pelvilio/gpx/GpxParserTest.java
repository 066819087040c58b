/*
 * Tests GpxParser on GPX documents built in memory, checking point order, coordinates, the
 * description and the segment's per-dimension bounds.
 */
package org.pelvilio.gpx;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.pelvilio.gps.geometry.Coordinates;
import org.pelvilio.gps.track.TrackSegment;

public class GpxParserTest
{
   /**
    * Wraps the given trkpt elements in one GPX 1.1 track and segment under a default namespace;
    * the parser matches trkpt and ele in any namespace, so they are still found.
    * TrackStatisticsTest reuses this helper.
    */
   static TrackSegment parse(String aTrackPoints) throws Exception
   {
      String gpx = "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\">"
            + "<trk><trkseg>" + aTrackPoints + "</trkseg></trk></gpx>";
      return new GpxParser().parse("walk.gpx", new ByteArrayInputStream(
            gpx.getBytes(StandardCharsets.UTF_8)));
   }

   @Test
   public void readsTrackPointsInOrder() throws Exception
   {
      TrackSegment track = parse("<trkpt lat=\"50.85\" lon=\"4.35\"><ele>112.5</ele></trkpt>"
            + "<trkpt lat=\"50.86\" lon=\"4.34\"><ele> 118 </ele></trkpt>");
      assertEquals("walk.gpx", track.getDescription());
      assertEquals(2, track.size());
      Coordinates second = track.getPoint(1).getCoordinates();
      assertEquals(50.86, second.getX1(), 0);
      assertEquals(4.34, second.getX2(), 0);
      assertEquals(118, second.getX3(), 0);
      assertEquals(112.5, track.getPoint(0).getCoordinates().getX3(), 0);
      // Dimension 0 is latitude, so the minimum is 50.85; dimension 1 is longitude, so the maximum
      // is 4.35 rather than 4.34.
      assertEquals(50.85, track.getMinCoordinate(0), 0);
      assertEquals(4.35, track.getMaxCoordinate(1), 0);
      assertEquals(118, track.getMaxCoordinate(2), 0);
   }
}
