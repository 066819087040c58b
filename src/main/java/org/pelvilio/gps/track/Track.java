package org.pelvilio.gps.track;

import java.util.List;

/**
 * Representation of a track.
 * 
 */
public interface Track extends TrackSegment
{
   /**
    * Returns the segments that make up this track.
    * 
    * @return Non-empty list of segments forming a complete track.
    */
   List<TrackSegment> getSegments();
}
