/*
 * Keeps one process-wide SoundPool of drum samples and plays them at the music stream's current
 * volume. Samples are loaded with addSound and later addressed by their load order; every started
 * stream id is pushed on a stack so stopSounds can stop them all, and cleanup releases the pool
 * and drops the shared instance.
 */
package br.com.evvonex.rockdrum;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Stack;

public class SoundManager {

    /**
     * At most two streams sound at once in the pool.
     */
    private static final int MAXSTREAMS=2;


    private static SoundManager instance;

    private SoundPool mSoundPool;
    private AudioManager mAudioManager;
    private Context mContext;

    private ArrayList<Integer> mSoundPoolMap;
    private Stack<Integer> mSongsTransactions;

    private SoundManager(Context context){
        mContext = context;
        mSoundPoolMap = new ArrayList<Integer>();
        mSongsTransactions = new Stack<Integer>();
        mSoundPool = new SoundPool(MAXSTREAMS, AudioManager.STREAM_MUSIC, 0);
        mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);

    }


    public static SoundManager getInstance(Context context){

        // The context is used only when the first instance is built; later calls return that
        // instance whatever context they pass.
        if(instance==null)
            instance = new SoundManager(context);

        return instance;
    }


    public void addSound(int resource_id){

        // A sample's index is its addSound order, so the first call loaded is index 0 for
        // playSound.
        mSoundPoolMap.add(mSoundPool.load(mContext, resource_id, 1));
    }

    public void playSound(int sound_index){

        float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is the stream level over its maximum, so 5 of 15 gives about 0.33 on both
        // channels.
        float volume = streamVolumeCurrent/streamVolumeMax;

        int soundPoolId = mSoundPoolMap.get(sound_index);
        // Priority 1, loop 0 plays the sample once, and rate 1f is normal speed.
        int transactionId = mSoundPool.play(soundPoolId, volume, volume, 1, 0, 1f);

        mSongsTransactions.push(transactionId);
    }


    public void stopSounds(){

        while(mSongsTransactions.size()>0)
            mSoundPool.stop(mSongsTransactions.pop());
    }

    public void cleanup(){

        mSoundPool.release();
        mSoundPool = null;
        mSoundPoolMap.clear();
        mSongsTransactions.clear();
        mAudioManager.unloadSoundEffects();
        // The next getInstance builds a new manager with a new pool.
        instance = null;

    }

    public void playSoundRealDrum(int sound_index, float rateSpeed){

        float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = streamVolumeCurrent/streamVolumeMax;

        int soundPoolId = mSoundPoolMap.get(sound_index);
        // Same as playSound, but the playback rate comes from rateSpeed instead of 1f.
        int transactionId = mSoundPool.play(soundPoolId, volume, volume, 1, 0, rateSpeed);

        mSongsTransactions.push(transactionId);
    }

}
