// Android build steps that Maven has no plugin for here, run by gmavenplus at generate-sources:
// 1. puts each AAR's classes.jar on the class path in place of the AAR;
// 2. links src/main/res, the AARs' resources, the assets and the manifest with Debian's aapt2
//    into target/resources.ap_ (the ids of the committed R classes are pinned in public.xml);
// 3. writes R classes for the AAR packages (never for the app's, whose R.java files are committed)
//    and fails when the linked table differs from a committed id;
// 4. writes Robolectric's test config.
import java.util.jar.JarOutputStream
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def rDir = new File(target, 'generated-sources/r')
def testClasses = new File(target, 'test-classes')
[aarDir, rDir, testClasses, new File(target, 'tmp')].each { it.mkdirs() }

def fail = { String message -> throw new IllegalStateException(message) }
def run = { List<String> cmd ->
    def proc = cmd.execute()
    def out = new StringBuilder()
    proc.waitForProcessOutput(out, out)
    if (proc.exitValue() != 0) {
        fail("${cmd.take(2).join(' ')} failed:\n$out")
    }
}

// 1. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def libraries = []   // [package, compiled resources] in resolution order
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(aarDir, "${artifact.groupId}-${artifact.artifactId}-${artifact.version}")
    if (!dir.exists()) {
        def zip = new ZipFile(artifact.file)
        zip.entries().findAll { !it.directory }.each { entry ->
            def out = new File(dir, entry.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(entry).bytes
        }
        zip.close()
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new JarOutputStream(new FileOutputStream(classes)).close()
    }
    artifact.file = classes
    artifact.artifactHandler = jarHandler

    def res = new File(dir, 'res')
    def rTxt = new File(dir, 'R.txt')
    if (res.list() && rTxt.exists() && rTxt.size() > 0) {
        def flat = new File(aarDir, "${dir.name}.zip")
        if (!flat.exists()) {
            run(['aapt2', 'compile', '--dir', res.path, '-o', flat.path])
        }
        def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml'))['@package'].text()
        libraries << [pkg, flat]
    }
}

// 2. resources
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def assets = new File(base, 'src/main/assets')
def appFlat = new File(target, 'res.zip')
def apk = new File(target, 'resources.ap_')
def symbols = new File(target, 'R.txt')
appFlat.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res').path, '-o', appFlat.path])
def link = ['aapt2', 'link', '-I', project.properties['framework.res'], '--manifest', manifest.path,
            '--auto-add-overlay', '--no-version-vectors', '-A', assets.path, '-0', 'ogg',
            '--java', rDir.path, '--extra-packages', libraries.collect { it[0] }.unique().join(':'),
            '--output-text-symbols', symbols.path, '-o', apk.path]
libraries.each { link += ['-R', it[1].path] }
link += ['-R', appFlat.path]
run(link)

// 3. the app's own R stays the committed one
def appPackage = new XmlSlurper().parse(manifest)['@package'].text()
new File(rDir, appPackage.replace('.', '/') + '/R.java').delete()

def linked = [:]
symbols.eachLine { line ->
    def parts = line.split(' ')
    if (parts[0] == 'int') linked["${parts[1]}/${parts[2]}"] = Long.decode(parts[3])
}
def wrong = []
['cz/dorvaria/lib/abeceda/R.java', 'cz/dorvaria/purchase/R.java'].each { path ->
    def type = null
    new File(base, 'src/main/java/' + path).eachLine { line ->
        def cls = line =~ /static final class (\w+)/
        if (cls) type = cls[0][1]
        def field = line =~ /static final int (\w+) = (\d+);/
        if (field) {
            def key = "$type/${field[0][1]}"
            def value = Long.parseLong(field[0][2])
            if (linked.containsKey(key) && linked[key] != value) {
                wrong << "$path $key: committed 0x${Long.toHexString(value)}, linked 0x${Long.toHexString(linked[key])}"
            }
        }
    }
}
if (wrong) {
    fail("resource ids differ from the committed R classes:\n" + wrong.join('\n'))
}

// 4. Robolectric
def toolsDir = new File(testClasses, 'com/android/tools')
toolsDir.mkdirs()
new File(toolsDir, 'test_config.properties').text = """\
android_merged_manifest=${manifest.path}
android_merged_resources=${new File(base, 'src/main/res').path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=cz.dorvaria.lib.abeceda
"""
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }
new File(testClasses, 'robolectric-deps.properties').text =
        "org.robolectric\\:android-all\\:${androidAll.version}=${androidAll.file.path}\n"
