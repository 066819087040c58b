package org.pelvilio.gps.track;

/**
 * Supports filtering of noisy tracks.
 */
public interface TrackFilter
{
   /**
    * Returns the version of this filter.
    * 
    * @return Version.
    */
   int version();

   /**
    * Filters the track, returning a more precise track.
    * 
    * @param aTrack
    *           Original track to smoothen.
    * @return Better track.
    */
   Track filter(Track aTrack);
}
