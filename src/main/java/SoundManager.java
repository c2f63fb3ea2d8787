/*
 * Loads each resource in soundPaths into a Nokia Sound object and plays the sounds by index. It
 * remembers the last sound started so that it can be stopped before the next one plays. loadSounds
 * fills the sounds array that the other methods index.
 */
import com.nokia.mid.sound.Sound;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class SoundManager
{

	public SoundManager()
	{
	}

	public static void loadSounds()
	{
		try
		{
			try
			{ 
				sounds = new Sound[soundPaths.length];
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			for(int i = 0; i < soundPaths.length; i++)
			{
				try
				{
					// The stream and buffer are static and reset to null in the finally block, so
					// each path gets a fresh stream and buffer.
					if(soundStream == null)
						soundStream = Object.class.getResourceAsStream(soundPaths[i]);
				}
				catch(Exception exception1)
				{
					exception1.printStackTrace();
				}
				if(soundBuffer == null)
					soundBuffer = new ByteArrayOutputStream();
				try
				{
					int read;
					while((read = soundStream.read()) != -1)
						soundBuffer.write(read);
					// The whole resource is copied into memory and wrapped as a Sound with format
					// code 1. If reading or creation fails, that slot stays null and stopSound
					// skips it.
					sounds[i] = new Sound(soundBuffer.toByteArray(), 1);
				}
				catch(Exception exception2)
				{
					System.out.println(" sound not loaded... " + exception2);
				}
				finally
				{
					try
					{
						soundBuffer.close();
						soundBuffer = null;
					}
					catch(Exception exception) { }
					try
					{
						soundStream.close();
						soundStream = null;
					}
					catch(Exception exception1) { }
				}
			}
		}
		catch(Exception exception3)
		{
			System.out.println(" changes " + exception3);
		}
	}

	/**
	 * Only mute == 0 plays anything; the previous sound is stopped first, and currentSound changes
	 * only when play succeeds.
	 */
	public static void playSound(int i, int mute)
	{
		if(mute == 0)
		{
			stopSound(currentSound);
			try
			{
				// loopCounts[i] is the loop count passed to play for sound i.
				sounds[i].play(loopCounts[i]);
				currentSound = (byte)i;
			}
			catch(Exception exception)
			{
				System.out.println("......sound............." + exception);
			}
		}
	}

	private static void stopSound(int i)
	{
		if(sounds[i] != null)
			try
			{
				sounds[i].stop();
			}
			catch(Exception exception)
			{
				System.out.println(" exception in stoping the sound... " + i);
			}
	}

	public static void stopAllSounds()
	{
		// Does nothing until loadSounds has created the array.
		if(sounds != null)
		{
			for(int i = 0; i < sounds.length; i++)
				stopSound(i);

		}
	}

	public static InputStream soundStream = null;
	public static ByteArrayOutputStream soundBuffer = null;
	public static byte currentSound;
	public static final String soundPaths[] = {
		"/sound/CollectStar.ott"
	};
	public static final int loopCounts[] = {
		1
	};
	public static Sound sounds[];

}
